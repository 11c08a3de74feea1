// Stand-in for Dyson Cube Project's Config.
package org.mob.dysoncubeproject;

public class Config {
    public static int RAIL_EJECTOR_POWER_BUFFER = 500000, RAIL_EJECTOR_CONSUME = 5000, RAIL_EJECTOR_WORK = 20, RAY_RECEIVER_POWER_BUFFER = 1000000,
            RAY_RECEIVER_EXTRACT_POWER = 10000, SOLAR_SAIL_POWER = 100, MAX_BEAMS = 1000, SAILS_PER_BEAM = 10;
}
