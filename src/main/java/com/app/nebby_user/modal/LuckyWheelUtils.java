/*
 * Declares a type with no fields, constructors or methods.
 */
package com.app.nebby_user.modal;

public class LuckyWheelUtils {
}
