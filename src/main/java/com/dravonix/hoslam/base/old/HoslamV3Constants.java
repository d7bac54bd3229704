/*
 * Defines matching six-entry primary and secondary color palettes, where index i pairs one shade
 * across the arrays. The arrays are public, so writes to their elements are seen by every reader.
 */
package com.dravonix.hoslam.base.old;

public class HoslamV3Constants {

    /**
     * These ints have no alpha byte, so Android reads them as fully transparent wherever it
     * expects ARGB color ints.
     */
    public static final int[] palettePrimary = {
            0x71CBDE, 0x91C8FF, 0xFDD352,
            0xF58E6E, 0x6EF594, 0xF56E6E};

    public static final int[] paletteSecondary = {
            0x30A8C1, 0x3889DB, 0xE2AE0F,
            0xEB6A42, 0x24DC58, 0xD44B4B};

    // 与 palettePrimary 相同的颜色，带完全不透明的 alpha 通道 (ARGB)
    public static final int[] offsetsPrimary = {
            0xFF71CBDE, 0xFF91C8FF, 0xFFFDD352,
            0xFFF58E6E, 0xFF6EF594, 0xFFF56E6E};

    // 与 paletteSecondary 相同的颜色，带完全不透明的 alpha 通道 (ARGB)
    public static final int[] offsetsSecondary = {
            0xFF30A8C1, 0xFF3889DB, 0xFFE2AE0F,
            0xFFEB6A42, 0xFF24DC58, 0xFFD44B4B};

}
