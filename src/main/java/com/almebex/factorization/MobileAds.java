/*
 * Declares an empty package-private MobileAds class with no members.
 */
package com.almebex.factorization;

class MobileAds {}
