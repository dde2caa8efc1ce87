/*
 * Captures the type List<OrderSummary.pkgLstSngl> so that Gson can parse the selected-package list
 * extra.
 */
package com.app.nebby_user.category.pkg;

import com.app.nebby_user.modal.OrderSummary;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PkgLstSnglTypeToken extends TypeToken<List<OrderSummary.pkgLstSngl>> {
}
