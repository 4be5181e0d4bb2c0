/*
 * Prints a fixed greeting to standard output, nothing else.
 */
package ixlavik.adapter.comm;

/**
 * Hello world!
 * 
 */
public class App {
    public static void main(String[] args) {
        System.out.println("Hello World!");
    }
}
