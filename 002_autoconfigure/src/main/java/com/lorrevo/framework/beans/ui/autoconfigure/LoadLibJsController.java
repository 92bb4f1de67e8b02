/*
 * Answers GET requests for the loader script by filling a model and handing it to a view, so the
 * script is produced by a template rather than served as a static file.
 */
package com.lorrevo.framework.beans.ui.autoconfigure;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The type-level "/" joins the method path to give /static/element-plus/load-libs.js.
 */
@RequestMapping("/")
public class LoadLibJsController {

    // Renders the "load-libs.js" view with the request and servlet context in the model
    @RequestMapping(value = {"/static/element-plus/load-libs.js"}, method = {RequestMethod.GET})
    public String loadLibs(@ModelAttribute("model") ModelMap model, HttpServletRequest request, HttpServletResponse resp) {
        // Exposes the raw request and servlet context so the template can read them.
        model.addAttribute("req", request);
        model.addAttribute("context", request.getServletContext());
        resp.setContentType("application/javascript;charset=UTF-8");
        // This is a view name for the configured resolver, not a file path.
        return "load-libs.js";
    }
}
