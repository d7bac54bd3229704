/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravonix.amicrosweeper.logic.eslam;

public class AmSwEslamIOTParsingTool {
}
