/*
 * Public-field holder for one summary row: string category fields, the five fields firstpop
 * through lastpop, and price, bidprice and mrktPrice as double values that default to 0.0.
 */
package com.app.nebby_user.modal;

public class SummryModel {

    public  String cat_poplist;
    public  String cat_name;
    public  String cat_qty;
    public  String unit;
    public  String cat_type;
    public  double price;

    public String cat_prnt;

    public String firstpop;
    public String secondpop;
    public String thirdpop;
    public String forthpop;
    public String lastpop;

    public String info;

    public String id;
    /**
     * A String here, unlike the boolean repairflg in Success.
     */
    public String repairflg;

   public double bidprice;

   public  String catNm_scnd;
   public  String cat_desc;

   public String circlPrf;
    public String tabPrf;

    public String pkgimgurl;
    public String pkgoption;
    public double mrktPrice;
}
