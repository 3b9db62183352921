// Stand-in for the tongdun device-fingerprint SDK, which is not served: its init error.
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {

    public FMException(String message) {
        super(message);
    }
}
