/*
 * Holds the UserType enum. Look a type up by comparing getId() with the server's string, never by
 * ordinal(): VIP has ordinal 1 but id "2".
 */
package com.wellavik.yiqilai.data.model;

/**
 * Holds the user types; a UserDetail names its type by the id string the server sends.
 */
public class User {

    /**
     * The ids are the server's usertypeId values: "1" and "5" see no commission, "5" sees only
     * the market price.
     */
    public enum UserType {
        VISITOR("5"), VIP("2"), MEMBER("1"), VKE("3"), MENGKE("4"), DEALER("6");

        private final String id;

        UserType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
