/*
 * Holds an empty entry point that does nothing when run.
 */
package com.dalbelix.commInterface.triband;

public class Test {

	public static void main(String[] args) {

	}
}
