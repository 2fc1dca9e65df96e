/*
 * A contact, held as a display name and a phone number in public mutable fields.
 */
package com.jalravia.whatsapp_sp.apputils;

public class User {

    public String name, number;

    public User(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
