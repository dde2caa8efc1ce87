/*
 * Empty final class with no fields or methods, so it carries no data.
 */
package com.app.nebby_user.modal;

public final class topbanner {
}
