package com.alvolor.shsh.bean;

/**
 * One item of the sound grid; sex is the number of its sound file.
 */
public class ResultM {
    public String age;
    public String name;
    public int sex;
}
