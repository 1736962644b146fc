package com.dravitor.exercisefitboss.bean;

/**
 * Has no fields, so fastjson parses any object into an empty instance and every key is dropped.
 */
public class EvaluateBean2 {
}
