/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dravitor.exercisefitboss.bean;

public class schoaBean {
}
