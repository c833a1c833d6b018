package com.ZalviTor;

public class ModelState {
}
