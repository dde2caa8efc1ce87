/*
 * Handles the back, plus and minus clicks of QuantityActivityNew, reading and writing its Qty
 * field and tvQuantity label.
 */
package com.app.nebby_user.category;

import android.view.View;
import android.widget.TextView;

public final class QuantityButtonListener implements View.OnClickListener {


  /**
   * host is cast to QuantityActivityNew on every click, so any other object causes a
   * ClassCastException.
   */
  public QuantityButtonListener(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  public final int kind;
  public final Object host;


  @Override
  public final void onClick(View view) {
    // 0: back, 1: increase quantity, 2: decrease quantity
    switch (kind) {
      case 0: {
        ((QuantityActivityNew) host).finish();
      }
      break;
      case 1: {
        int i = ((QuantityActivityNew) host).Qty;
    i++;
    ((QuantityActivityNew) host).Qty = i;
    TextView tvQuantity = ((QuantityActivityNew) host).tvQuantity;

    if (tvQuantity != null) {
      tvQuantity.setText(String.valueOf(i));
    }
      }
      break;
      case 2: {
        int i = ((QuantityActivityNew) host).Qty;

    // Minus stops at 0: with Qty 0 the value stays 0, and the label is still rewritten as 0.
    if (i > 0) {
      i--;
      ((QuantityActivityNew) host).Qty = i;
    }
    TextView tvQuantity = ((QuantityActivityNew) host).tvQuantity;

    if (tvQuantity != null) {
      tvQuantity.setText(String.valueOf(i));
    }
      }
      break;
      default:
        // A kind outside 0 to 2 throws a NullPointerException on click.
        throw null;
    }
  }


}
