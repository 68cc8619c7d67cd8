/*
 * Holds a language type string in one public field.
 */
package com.bravador.alothaimuser.Utils;

public class LanguageType {
    public String languageType;

}
