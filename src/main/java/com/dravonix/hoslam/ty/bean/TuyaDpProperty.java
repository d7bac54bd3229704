/*
 * An empty class, with no fields or methods declared in it.
 */
package com.dravonix.hoslam.ty.bean;

public class TuyaDpProperty {
}
