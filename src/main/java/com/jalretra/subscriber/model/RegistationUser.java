/*
 * Read-only pair of a status flag and a message; no setter or constructor here assigns either
 * field.
 */
package com.jalretra.subscriber.model;

/**
 * A server reply that carries only its status and message.
 */
public class RegistationUser {
    private boolean status;
    private String massage;

    public boolean getStatus() {
        return status;
    }

    public String getMassage() {
        return massage;
    }
}
