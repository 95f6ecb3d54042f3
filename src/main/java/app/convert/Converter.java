package app.convert;

import response.Response;

import request.Request;

/**
 * A Converter can transform a
 * {@link request.Request} object
 * into the {@link response.Response}
 * object that will be returned for it.
 */
public interface Converter {
    /**
     * Converts a request to the
     * response that will be returned
     * for it.
     * @param request The request to convert.
     * @return The response that will be
     * sent back.
     */
    Response convert(Request request);
}
