/*
 * Maps an integer brand type to a named constant that holds its display value.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

public  enum ShelfDefaultTypeEnum {
    TYPE_MINISO(1, "MINISO"),
    TYPE_NOME(2, "NOME"),
    TYPE_COMPETITION(3, "竞品NǑME");

    private int type;
    private String value;

    ShelfDefaultTypeEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null only for a null argument, and that check comes before the comparisons that
     * unbox the Integer. Any integer other than 1, 2 or 3 returns TYPE_MINISO, so getEnum(3) gives
     * TYPE_COMPETITION but getEnum(0) gives TYPE_MINISO.
     */
    public static ShelfDefaultTypeEnum getEnum(Integer type) {
        if (type == null) {
            return null;
        }
        if (type == TYPE_MINISO.getType()) {
            return TYPE_MINISO;
        } else if (type == TYPE_NOME.getType()) {
            return TYPE_NOME;
        } else if (type == TYPE_COMPETITION.getType()) {
            return TYPE_COMPETITION;
        } else {
            return TYPE_MINISO;
        }

    }
}
