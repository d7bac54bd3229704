/*
 * Checked exception that carries a string code next to its message. getMessage and toString read
 * the public fields, so changing them after construction changes what is reported.
 */
package com.dravonix.hoslam.base;

public class DravonixException extends Exception {

    public String code;

    public String message;

    public DravonixException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DravonixException{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
