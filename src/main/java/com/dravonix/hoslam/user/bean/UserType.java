/*
 * Declares an empty UserType class with no fields or methods.
 */
package com.dravonix.hoslam.user.bean;

public class UserType {
}
