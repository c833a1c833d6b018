package com.ZalviTor;

public class ModelBank {
}
