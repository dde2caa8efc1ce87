/*
 * Empty class with no fields or methods.
 */
package com.app.nebby_user.modal;

public class PromoCodeModel {
}
