/*
 * Holds the single app-wide contact list that MaterialUtils fills.
 */
package com.jalravia.whatsapp_sp.apputils;

import java.util.ArrayList;

public class MaterialConstants {

    public static ArrayList<User> mArrayListWhatsAppContact = new ArrayList<>();
}
