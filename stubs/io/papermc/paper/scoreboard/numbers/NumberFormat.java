// Stand-in for Paper's NumberFormat.
package io.papermc.paper.scoreboard.numbers;

public enum NumberFormat {
    BLANK;

    public static NumberFormat blank() { return BLANK; }
}
