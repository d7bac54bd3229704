/*
 * Public class that holds no constants or other members.
 */
package com.dravonix.hoslam.base.old;

public class SlamConstants {
}
