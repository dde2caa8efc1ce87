/*
 * Holds one selectable category entry in a section, with private fields and only a toString for
 * display or logging.
 */
package com.app.nebby_user.modal;

public class AllItemInSection{
	private String ctgryNm;
	private boolean dfltSlctn;
	private String id;
	private boolean select;
	private String totlPrice;

	@Override
	public String toString(){
		// The id comes last in this output even though it is declared third.
		return "ClassPojo [ctgryNm = "+ctgryNm+", dfltSlctn = "+dfltSlctn+", select = "+select+", totlPrice = "+totlPrice+", id = "+id+"]";
	}
}
