/*
 * Empty marker interface; ViewBinder.attachView accepts any implementation of it.
 */
package com.dravonix.amicrosweeper.business.base;

public interface AmSwView {

}
