/*
 * Wraps a single private ChildTree reference that has no accessor in this class.
 */
package com.app.nebby_user.modal;

import com.app.nebby_user.ChildTree;

public class CardItem {

  private ChildTree childTree;
}
