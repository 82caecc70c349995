/*
 * Validates a latitude and longitude pair written as two numbers separated by a comma or
 * semicolon, checks each against its range, and returns it as latitude;longitude with each number
 * rounded to fit capacityDigits characters, using getIntegerDigits to size the decimals.
 */
package it.zenviro.util;

import java.math.BigDecimal;

public class GeoPositionUtils {
	
	public static String checkAndConvert(String geoPositionLike) throws Exception {
		
        if (geoPositionLike == null) {
        	
            return null;
            
        }
        
        geoPositionLike = geoPositionLike.trim();
        // Commas become separators too, so a decimal comma such as 45,5;9 yields three parts and
        // is rejected below.
        geoPositionLike = geoPositionLike.replace(",", ";");

        String[] geoPositionLikeSplit = geoPositionLike.split(";");

        // Split drops empty trailing parts, so 45; also fails here.
        if (geoPositionLikeSplit.length != 2) {
        	
            throw new Exception("Cannot be divided in two parts");
        	
        }
        
        String latitude = geoPositionLikeSplit[0].trim();
        String longitude = geoPositionLikeSplit[1].trim();
        
        return checkAndConvertLatitude(latitude) + ";" + checkAndConvertLongitude(longitude);
	}
	
	protected static String checkAndConvertLatitude(String latitudeLike) throws Exception {
		
        // Non-numeric text fails here with NumberFormatException; the bounds below are inclusive.
        BigDecimal number = new BigDecimal(latitudeLike);
        
        if (number.compareTo(BigDecimal.valueOf(-90L)) < 0 || number.compareTo(BigDecimal.valueOf(90L)) > 0) {
        	
            throw new Exception("Latitude must be between -90 and 90");
            
        }
        
        return convertNumberLimitingDigits(latitudeLike, capacityDigits);
	}
	
	protected static String checkAndConvertLongitude(String longitudeLike) throws Exception {
		
        BigDecimal number = new BigDecimal(longitudeLike);
        
        if (number.compareTo(BigDecimal.valueOf(-180L)) < 0 || number.compareTo(BigDecimal.valueOf(180L)) > 0) {
        	
            throw new Exception("Longitude must be between -180 and 180");
            
        }
        
        return convertNumberLimitingDigits(longitudeLike, capacityDigits);
	}
	
	protected static String convertNumberLimitingDigits(String toConvert, int limit) {
        
		BigDecimal number = new BigDecimal(toConvert);
        
        // Text already within the limit is returned in BigDecimal's own string form, without
        // rounding.
        if (number.toString().length() <= limit) {
        	
            return number.toString();
            
        }
        
        // Remaining room for decimals after integer digits, sign and decimal point
        int scale = limit - getIntegerDigits(number) - ((number.compareTo(BigDecimal.ZERO) < 0) ? 1 : 0) - 1;
        // Example: 45.123456 has 2 integer digits, so scale is 7-2-0-1=4 and the result is
        // 45.1235; -12.345678 gets scale 3 and becomes -12.346.
        BigDecimal numberConverted = new BigDecimal(toConvert).setScale(scale, BigDecimal.ROUND_HALF_UP);
        
        return numberConverted.toString();
        
    }
	
	protected static int getIntegerDigits(BigDecimal n) {
		
        // A number below 1 in absolute value, zero included, has the one integer digit 0, though
        // precision minus scale is zero or negative for it, e.g. 0.000 or 0.05.
        return (n.signum() == 0) ? 1 : Math.max(1, n.precision() - n.scale());
    }
	
	/**
	 * Maximum characters per coordinate, counting sign and decimal point.
	 */
	private static final int capacityDigits = 7;

}
