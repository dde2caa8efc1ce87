/*
 * Declares a single constant for implementing classes to share.
 */
package com.app.nebby_user.modal;

public interface CardAdapter {

  /**
   * Interface fields are implicitly public, static and final, so this value is a compile-time
   * constant of 8.
   */
  int MAX_ELEVATION_FACTOR = 8;
}
