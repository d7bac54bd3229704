/*
 * Subclass of AmSwKit passing null for both superclass constructor arguments.
 */
package com.dravonix.amicrosweeper.logic.eslam;

import com.dravonix.amicrosweeper.logic.AmSwKit;

public class AmSwEslamKit extends AmSwKit {
    protected AmSwEslamKit() {
        super(null, null);
    }
}
