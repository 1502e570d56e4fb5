package com.garbenor.kuaiji.stub.server;

import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request to the backend stand-in, read once: its path relative to the base URL, its token
 * header, and its fields from a form-urlencoded body or from the text parts of a multipart body
 * (file parts are kept in {@link #files}).
 */
public class StubRequest {
    /** A file part of a multipart body. */
    public static class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** Path without the leading slash and without a query, e.g. "user/userInfo". */
    public final String path;
    public final String token;
    public final List<FilePart> files = new ArrayList<>();
    private final Map<String, String> fields = new HashMap<>();
    /** Id of the user the token is bound to; set by the stand-in after the token check. */
    Long userId;

    StubRequest(RecordedRequest request) {
        method = request.getMethod();
        String p = request.getPath();
        int query = p.indexOf('?');
        path = (query < 0 ? p : p.substring(0, query)).replaceFirst("^/", "");
        token = request.getHeader("token");
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /** The field's value, or null when the request did not send it. */
    public String field(String name) {
        return fields.get(name);
    }

    /** The field's value; a missing or empty field fails with 104. */
    public String required(String name) throws BackendStub.Failure {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            throw new BackendStub.Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        return value;
    }

    /** The field as a Long, or null when missing; a value that is no number fails with 105. */
    public Long longField(String name) throws BackendStub.Failure {
        String value = fields.get(name);
        try {
            return value == null || value.isEmpty() ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(ResponseExceptionEnum.PARAM_ERROR);
        }
    }

    /** The field as an Integer, or null when missing; a value that is no number fails with 105. */
    public Integer intField(String name) throws BackendStub.Failure {
        Long value = longField(name);
        return value == null ? null : value.intValue();
    }

    /** The field as a Double, or null when missing; a value that is no number fails with 105. */
    public Double doubleField(String name) throws BackendStub.Failure {
        String value = fields.get(name);
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(ResponseExceptionEnum.PARAM_ERROR);
        }
    }

    private void readForm(String body) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Splits "--boundary" delimited parts; each part has header lines, a blank line, then its
     * content up to the CRLF before the next delimiter.
     */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blankLine, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blankLine.length, next - 2);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String contentType = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                files.add(new FilePart(name, fileName, contentType, content));
            }
            at = next;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
