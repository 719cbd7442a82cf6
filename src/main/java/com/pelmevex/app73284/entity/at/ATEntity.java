/*
 * Holds a start index, a qf_String and a user name. The only constructor sets all three together,
 * so every instance starts fully populated. The setters allow later edits, such as moving
 * startIndex.
 */
package com.pelmevex.app73284.entity.at;

public class ATEntity {

    public ATEntity (int startIndex , String qf_String , String useName){
        this.startIndex = startIndex ;
        this.qf_String  = qf_String ;
        this.useName    = useName ;
    }

    public int    startIndex ;
    public String qf_String  ;
    public String useName  ;

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
