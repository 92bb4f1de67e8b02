package com.lorrevo.example.web;

import com.lorrevo.framework.beans.web.controller.UploadAndDownloadSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

/**
 * POST /api/upload and /api/download on the upload directory (the system property example.upload-dir, else the
 * temporary directory); the download body lists file names, comma-separated.
 */
@RestController
public class FileController extends UploadAndDownloadSupport {

    @Override
    protected String uploadPath() {
        return System.getProperty("example.upload-dir", System.getProperty("java.io.tmpdir"));
    }

    @Override
    protected List<File> getFiles(String requestString) {
        List<File> files = new ArrayList<>();
        for (String name : requestString.split(",")) {
            files.add(new File(uploadPath(), new File(name.trim()).getName()));
        }
        return files;
    }
}
