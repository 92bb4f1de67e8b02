/*
 * Base for controllers that accept file uploads into a configured directory and stream files back.
 * The constructor asks the subclass for the directory and rejects it unless it exists and is a
 * directory. Upload saves the multipart file there under its bare file name. Download asks the
 * subclass to turn the request body into a list of files and copies them in order to the response.
 */
package com.lorrevo.framework.beans.web.controller;

import com.lorrevo.framework.beans.core.util.StringUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *      文件上传下载支持
 * </p>
 *
 * @title: UploadAndDownloadSupport
 */
public abstract class UploadAndDownloadSupport extends AbstractController {

    /**
     * Markers returned as response data. getResponseData treats any non-null string as success, so
     * callers must inspect the data, not the success flag, to detect a failed transfer.
     */
    public final static String FILE_SUCCESS = "S";
    public final static String FILE_FAILED = "F";
    /**
     * Name of the multipart part that upload reads.
     */
    public final static String FILE_UPLOAD_NAME = "file";
    public final static String UPLOAD_REQUEST_URL = "/api/upload";
    public final static String DOWNLOAD_REQUEST_URL = "/api/download";

    private final File uploadPath;

    /**
     * uploadPath() runs during superclass construction, before the subclass's own fields are
     * initialized, so implementations must not rely on instance fields or injected values. An
     * invalid path fails construction with IllegalArgumentException.
     */
    public UploadAndDownloadSupport() {
        File file = new File(uploadPath());
        validateUploadPathAndThrow(file);
        this.uploadPath = file;
    }

    @PostMapping(UPLOAD_REQUEST_URL)
    public ResponseData<String> upload(@RequestPart(FILE_UPLOAD_NAME) MultipartFile file) {

        String fileName = file.getOriginalFilename();

        // Falls back to the form field name when the client sent no original file name.
        if (StringUtil.isNullorBank(fileName)) {
            fileName = file.getName();
        }
        // keep only the last path element so the file stays inside the upload directory
        fileName = new File(fileName).getName();

        // A file of the same name already in the upload directory is replaced by transferTo.
        File destFile = new File(uploadPath.getAbsolutePath() + File.separator + fileName);

        try {
            file.transferTo(destFile);
        } catch (IllegalStateException | IOException e) {
            handleUploadException(e);
            // Failures are logged through handleUploadException, which subclasses may override,
            // and are answered with the F marker.
            return getResponseData(FILE_FAILED);
        }
        return getResponseData(FILE_SUCCESS);
    }

    protected void validateUploadPathAndThrow(File dest) throws IllegalArgumentException {
        if (!dest.exists()) {
            throw new IllegalArgumentException("文件上传路径：" + dest.getPath() + "不存在！");
        } else if (!dest.isDirectory()) {
            throw new IllegalArgumentException("文件上传路径：" + dest.getPath() + "配置错误， 必须为目录类型！");
        }
    }

    protected void handleUploadException(Exception e) {
        logger.error("上传文件出错!", e);
    }

    protected abstract String uploadPath();

    @PostMapping(DOWNLOAD_REQUEST_URL)
    public ResponseData<String> download(@RequestBody String requestString, HttpServletResponse response) {
        // getFiles runs outside the try block, so an exception from it propagates instead of
        // producing an F response.
        List<File> files = getFiles(requestString);
        try{
            // Files are written back to back into one response stream, with no separators.
            for(File file: files) {
                doDownLoad(file, response.getOutputStream());
            }
        }catch (Exception e) {
            handleDownloadException(e);
            return getResponseData(FILE_FAILED);
        }
        // On success the file contents already form the response body, so no ResponseData is
        // returned.
        return null;
    }

    /**
     * Overridable copy step; Files.copy does not close the output stream.
     */
    protected void doDownLoad(File file, OutputStream outputStream) throws IOException {
        Files.copy(file.toPath(), outputStream);
    }

    protected void handleDownloadException(Exception e) {
        logger.error(e.getMessage());
    }

    /**
     * Subclasses map the raw request body to the files to send; the list order is the order in
     * which they are written.
     */
    protected abstract List<File> getFiles(String requestString);
}
