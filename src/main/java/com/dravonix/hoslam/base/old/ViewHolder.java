package com.dravonix.hoslam.base.old;

/**
 * Generic abstract class over T that declares no members for subclasses.
 */
public abstract class  ViewHolder <T>{
}
