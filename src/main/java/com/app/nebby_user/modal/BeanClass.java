/*
 * Holds one chat-style item made of six Strings, all set once through the constructor and then
 * read as public fields.
 */
package com.app.nebby_user.modal;

public class BeanClass {

    public String name;

    public String message;

    public String type;

    public String time;

    public String dummy;

    public String image;

    /**
     * All six parameters are Strings, so passing arguments in the wrong position still compiles
     * and silently stores values in the wrong fields.
     */
    public BeanClass(String name, String message, String type, String time,
                     String dummy, String image){

        this.name = name;
        this.message = message;
        this.type = type;
        this.time = time;
        this.dummy = dummy;
        this.image = image;
    }

}
