/*
 * Lists two standard field separator characters, each of which can be turned into a FieldSeparator
 * output field.
 */
package com.dravodor.serverbase.domain.textoutput;

/** An enum with standard field separators.
 */
public enum FieldSeparatorType {

    SEMICOLON(';'),
    COMMA(',');

    private final char character;

    private FieldSeparatorType(char character) {
        this.character = character;
    }

    public char getCharacter() {
        return character;
    }

    /**
     * Builds a new FieldSeparator on every call.
     */
    public OutputField toOutputField() {
        return new FieldSeparator(character);
    }

}
