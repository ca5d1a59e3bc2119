import json


def query(image_b64, prompt, width, height, steps, key, positive, negative):
    # The user's face goes first in the ReActor args; the rest keep the face-swap defaults.
    if prompt:
        positive = positive + ", " + prompt
    return json.dumps({
        "prompt": positive,
        "negative_prompt": negative,
        "styles": [key],
        "width": width,
        "height": height,
        "steps": steps,
        "batch_size": 1,
        "cfg_scale": 7,
        "seed": -1,
        "sampler_name": "DPM++ 2M Karras",
        "alwayson_scripts": {
            "ReActor": {
                "args": [image_b64, True, "0", "0", "inswapper_128.onnx", "CodeFormer", 1, True, "None",
                         1, 1, False, True, 1, 0, 0, False, 0.5, True, False, "CUDA", False, 0, "None", ""]
            }
        }
    })
