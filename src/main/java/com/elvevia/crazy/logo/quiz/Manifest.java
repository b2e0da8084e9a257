/*
 * Holds the package's custom permission name as a string constant.
 */
package com.elvevia.crazy.logo.quiz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.elvevia.crazy.logo.quiz.permission.C2D_MESSAGE";
    }
}
