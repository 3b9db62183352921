/*
 * Carries the failed ApiResponse and uses its message as the exception message; a null response
 * throws at construction.
 */
package unnamed;

/**
 * A reply whose business code is not a success. Not an IOException, so it is not taken for a
 * network error.
 */
public class ApiException extends RuntimeException {
    private final ApiResponse response;

    public ApiException(ApiResponse response) {
        super(response.getMsg());
        this.response = response;
    }

    public ApiResponse getResponse() {
        return response;
    }
}
