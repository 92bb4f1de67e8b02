/*
 * Checks that an UploadAndDownloadSupport subclass cannot be created unless uploadPath names an
 * existing directory. It tries a missing path, a regular file, and that file's parent.
 */
package com.lorrevo.framework.beans.web.controller;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class UploadAndDownloadSupportTest {

    private static UploadAndDownloadSupport withUploadPath(String path) {
        // The path is checked during construction, so a bad path throws from the anonymous-class
        // creation itself.
        return new UploadAndDownloadSupport() {
            @Override
            protected String uploadPath() {
                return path;
            }

            @Override
            protected List<File> getFiles(String requestString) {
                return null;
            }
        };
    }

    @Test
    void aMissingOrNonDirectoryUploadPathStopsCreation() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> withUploadPath("/no/such/upload/dir"));
        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        assertThrows(IllegalArgumentException.class, () -> withUploadPath(file.getPath()));
        // Succeeds because a temporary file's parent is an existing directory.
        withUploadPath(file.getParent());
    }
}
