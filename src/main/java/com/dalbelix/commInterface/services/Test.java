/*
 * Splits a fixed sample frame on commas and prints its second field.
 */
package com.dalbelix.commInterface.services;

public class Test {
 public static void main(String[]args){
		String s ="@FC04476,1908166705,1,2,3,5,10,9,8,2,4,4,4,4,5,9,5,6,15,2,3";
		String[] arr = s.split(",");
		System.out.println(arr[1]);
}
}
