/*
 * Subclass of AmSwMapRenderer that adds and overrides nothing.
 */
package com.dravonix.amicrosweeper.logic.eslam;

import com.dravonix.amicrosweeper.logic.AmSwMapRenderer;

public class AmSwEslamMapRenderer extends AmSwMapRenderer {
}
