/*
 * Holds a home section: a public title and grpId, a private selected flag, and a raw-typed list of
 * item lists.
 */
package com.app.nebby_user.modal;

import java.util.ArrayList;
import java.util.List;

public class GrphomeDataModal {
        public String title;
        public String grpId;
        private boolean selected;
        private ArrayList<List> allItemInSection;


}
