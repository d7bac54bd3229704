/*
 * Final class declaring nothing, so it has no state or behavior.
 */
package com.dravonix.amicrosweeper.business.base;

public final class BaseLayerE {

}
