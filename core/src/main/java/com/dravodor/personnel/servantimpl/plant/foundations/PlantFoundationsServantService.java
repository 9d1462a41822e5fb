package com.dravodor.personnel.servantimpl.plant.foundations;

public class PlantFoundationsServantService {
}
