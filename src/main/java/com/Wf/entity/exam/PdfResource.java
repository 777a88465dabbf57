/*
 * Pairs a URL string with a file name; neither is checked or parsed.
 */
package com.Wf.entity.exam;

/**
 * PDF
 */
public class PdfResource {
    public String url;
    public String fileName;
}
