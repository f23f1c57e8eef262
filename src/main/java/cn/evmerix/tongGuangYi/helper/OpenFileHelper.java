/*
 * Maps a file's extension to a MIME type by a linear lookup in a fixed table, falling back to a
 * wildcard type.
 */
package cn.evmerix.tongGuangYi.helper;

import java.io.File;
import java.util.Locale;

/**
 * 按文件扩展名取 MIME 类型，用于调用其他应用打开文件
 */
public class OpenFileHelper {

    /**
     * Each key includes the leading dot, so it compares directly with the substring taken from the
     * last dot.
     */
    private static final String[][] MIME_TABLE = {
            {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "text/plain"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".bmp", "image/bmp"},
            {".zip", "application/zip"},
            {".rar", "application/x-rar-compressed"},
            {".apk", "application/vnd.android.package-archive"},
    };

    public static String getMIMEType(File file) {
        // Lowercasing with Locale.ROOT lets "Scan.PDF" match ".pdf" whatever the device language.
        String name = file.getName().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String end = name.substring(dot);
            for (String[] pair : MIME_TABLE) {
                if (pair[0].equals(end)) {
                    return pair[1];
                }
            }
        }
        return "*/*";
    }
}
